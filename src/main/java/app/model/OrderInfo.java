package app.model;

/**
 * A mutable holder for an order or game record.
 */
public final class OrderInfo {
    public int status;

    public boolean success;

    /**
     * 额外信息
     */
    public String extra;

    public long timestamp;

    /**
     * 订单ID
     */
    public String orderId;
}
