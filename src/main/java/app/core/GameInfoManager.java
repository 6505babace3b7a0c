package app.core;

import app.model.BaseGameInfo;

/**
 * Holds the one base game info that the bridge and the SDK adapters share.
 */
public final class GameInfoManager {
    private static final GameInfoManager instance = new GameInfoManager();
    private final BaseGameInfo baseGameInfo = new BaseGameInfo();

    public static GameInfoManager getInstance() {
        return instance;
    }

    public BaseGameInfo getBaseGameInfo() {
        return baseGameInfo;
    }
}
