package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the Xiaomi ad SDK's reward, handed to onAdReward; nothing reads it. */
public class MMAdReward {
}
