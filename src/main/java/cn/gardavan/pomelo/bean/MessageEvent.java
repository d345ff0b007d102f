package cn.gardavan.pomelo.bean;

/**
 * EventBus event carrying a command word, such as "update_count".
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
