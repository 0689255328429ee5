/*
 * Shared URI constant: the document form of the same folder the backup tab opens as a tree.
 */
package app.archive

object Constants {
    /** Initial folder of the system folder picker: the game's data folder. */
    const val OPEN_URI_GAME_PKG_NAME_DIR =
        "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid"
}
