// 替身：TalkingData 游戏统计的账户，记下id、名字、类型
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS, REGISTERED
	}

	public String id, name;
	public AccountType type = AccountType.ANONYMOUS;

	public static TDGAAccount setAccount(String id) {
		TalkingDataGA.log("setAccount " + id);
		TDGAAccount a = new TDGAAccount();
		a.id = id;
		return a;
	}

	public void setAccountName(String name) {
		TalkingDataGA.log("setAccountName " + name);
		this.name = name;
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType " + type);
		this.type = type;
	}
}
