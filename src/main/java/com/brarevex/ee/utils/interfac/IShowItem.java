package com.brarevex.ee.utils.interfac;

/**
 * An item of the auto-rolling banner: picture, title, id and the page it links to.
 */
public interface IShowItem {

    String getImageUrl();

    String getTitle();

    String getId();

    String getHrefUrl();
}
