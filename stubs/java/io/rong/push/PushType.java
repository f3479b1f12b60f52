// Stand-in for RongCloud push's channel type (io.rong.push).
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, FCM
}
