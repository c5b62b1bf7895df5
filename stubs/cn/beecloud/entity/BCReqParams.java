// Stand-in for the BeeCloud payment SDK's BCReqParams (only the channel types are used).
package cn.beecloud.entity;

public class BCReqParams {

    public enum BCChannelTypes {
        WX_APP,
        ALI_APP
    }
}
