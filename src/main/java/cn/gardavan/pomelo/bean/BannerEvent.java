package cn.gardavan.pomelo.bean;

import java.util.List;

/**
 * EventBus event carrying the banner image urls.
 */
public class BannerEvent {

    private final List<String> pics;

    public BannerEvent(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics() {
        return pics;
    }
}
