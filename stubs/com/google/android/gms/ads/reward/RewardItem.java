/* Plain stand-in for AdMob's RewardItem: the reward of a watched video. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
