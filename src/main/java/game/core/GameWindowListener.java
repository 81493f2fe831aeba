package game.core;

/**
 * The host's small game window, closed while the full game dialog shows.
 */
public interface GameWindowListener<T> {
    void onShowSmallGameWindow();

    void onCloseSmallGameWindow();
}
