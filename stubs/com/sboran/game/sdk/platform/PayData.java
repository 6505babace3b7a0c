// Stand-in for the Sboran channel SDK's payment order (setters called by the adapter).
package com.sboran.game.sdk.platform;

/**
 * Plain holder: each setter stores its value in the public field of the same name; money is a
 * float.
 */
public class PayData {
    public float money;
    public String productName, productDec, productId, currencyName, extInfo;
    public String serverId, serverName, roleId, roleName, roleLevel, roleVip, partyName;
    public int productCount, exchangeRate, balance;

    public void setMoney(float money) { this.money = money; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDec(String productDec) { this.productDec = productDec; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductCount(int productCount) { this.productCount = productCount; }
    public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
    public void setExchangeRate(int exchangeRate) { this.exchangeRate = exchangeRate; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setBalance(int balance) { this.balance = balance; }
    public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
}
