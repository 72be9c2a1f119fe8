/*
 * Receives the result of Platform.inputRewardKey, along with a type string.
 */
package com.fentera.support.reward;

public interface RewardListener {
	void notify(boolean isSuccess, String type);
}
