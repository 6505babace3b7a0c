package app.core;

import app.model.OrderInfo;

/**
 * Holds the one base game info that the bridge and the SDK adapters share.
 */
public final class GameInfoManager {
    private static final GameInfoManager instance = new GameInfoManager();
    private final OrderInfo baseGameInfo = new OrderInfo();

    public static GameInfoManager getInstance() {
        return instance;
    }

    public OrderInfo getBaseGameInfo() {
        return baseGameInfo;
    }
}
