/*
 * Mutable holder for one game archive entry: an imgId plus nullable title, sharer and tag.
 */
package com.miromex.archive.subwaysurf.bean

class GameArchiveBean(var imgId:Int, var archiveTitle:String?, var sharer: String?, var archiveTag: String?) {
}
