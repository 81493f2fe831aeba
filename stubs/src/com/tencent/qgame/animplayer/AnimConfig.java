// Stand-in for the VAP player's (com.tencent.qgame.animplayer) description of a video: its size.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private int width, height;

    public AnimConfig(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
