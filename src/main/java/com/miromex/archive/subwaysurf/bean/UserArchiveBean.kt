/*
 * Mutable holder for one user archive: file name, file path and time, all nullable.
 */
package com.miromex.archive.subwaysurf.bean

class UserArchiveBean(var archiveFilename: String?,
                      var filePath: String?,
                      var archiveTime: String?)
