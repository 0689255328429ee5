/*
 * Mutable holder of imgId, name and an isUpdate flag, which defaults to false.
 */
package com.miromex.archive.subwaysurf.bean

class MorePopBean(var imgId: Int, var name: String, var isUpdate:Boolean) {

    constructor(imgId:Int, name:String):this(imgId, name, false)

}
