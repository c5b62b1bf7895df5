// Stand-in for the TalkingData analytics SDK's TDAccount (only its account type is used).
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        TYPE1
    }
}
