package app.model;

/**
 * The game's base info from the script: the game, the player, and whether the player is logged in.
 */
public final class BaseGameInfo {
    public int gameId;

    public boolean loggedIn;

    /**
     * 游戏名称
     */
    public String gameName;

    public long userId;

    /**
     * 昵称
     */
    public String nickname;
}
