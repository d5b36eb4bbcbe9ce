// Stand-in for the ad SDK, which no registry here serves: the members the app calls.
package com.bytedance.sdk.openadsdk;

/** Keeps what the stand-in's answers come from; the other settings are taken and dropped. */
public class AdSlot {
    String codeId = "";
    int adCount = 1;
    float expressWidth, expressHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int adCount) { slot.adCount = adCount; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }
        public Builder setRewardName(String rewardName) { slot.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { slot.rewardAmount = rewardAmount; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public AdSlot build() { return slot; }
    }
}
