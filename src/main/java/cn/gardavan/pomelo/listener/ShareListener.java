/*
 * Four no-argument callbacks, one for each share target that the method names give.
 */
package cn.gardavan.pomelo.listener;

public interface ShareListener {
    void shareToWechat();

    void shareToFriendCircle();

    void shareToQQ();

    void shareToWeibo();
}
