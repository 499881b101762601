/*
 * Tells hymn from sermon audio, choosing which public Downloads subfolder FileUtils uses.
 */
package com.ralleria.prophetkacou.model;

public enum TypeAudio {
    HYMN, SERMON
}
