package com.welnorel.beebuzzprank;

/**
 * Description: A banner ad the game loads, shows and hides.
 */
public interface IBannerInterface {

    public void load();

    public void show();

    public void hide();

    /** @return the height the shown banner covers, 0 while hidden. */
    public int getVisibleHeight();
}
