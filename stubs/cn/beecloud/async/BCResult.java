// Stand-in for the BeeCloud payment SDK's BCResult (base of every result).
package cn.beecloud.async;

public class BCResult {
}
