/*
 * Mutable description of one purchase, covering item, platform, user, price and order data, with
 * public fields that callers fill in and toString prints in full.
 */
package app.model;

import app.sdk.SdkPlatform;

public final class ChargeMenu {
    public String eventName;
    public int itemId;// 支付的 itemId
    /**
     * chargeType prints as its enum constant name, or as null when unset.
     */
    public SdkPlatform chargeType;
    public long userId;
    public int moneyFen;           //人民币，单位为分
    public int cash;
    public int discount;
    public String orderId;
    public String orderData;
    public String name;
    public String goodsName;       //商品名称
    public String description;
    public String menuData;
    public String chargeCmd;
    public String userData;

    @Override
    public String toString() {
        String str = "ChargeMenu{";
        str += "eventName='" + eventName + '\'';
        str += ", chargeType=" + chargeType;
        str += ", userId=" + userId;
        str += ", moneyFen=" + moneyFen;
        str += ", cash=" + cash;
        str += ", discount=" + discount;
        str += ", orderId='" + orderId + '\'';
        str += ", orderData='" + orderData + '\'';
        str += ", name='" + name + '\'';
        str += ", goodsName='" + goodsName + '\'';
        str += ", description='" + description + '\'';
        str += ", menuData='" + menuData + '\'';
        str += ", chargeCmd='" + chargeCmd + '\'';
        // itemId is printed near the end under the label itemID, not beside the other ids.
        str += ", itemID=" + itemId;
        str += ", userData='" + userData + '\'';
        str += '}';
        return str;
    }
}
