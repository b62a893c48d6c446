/*
 * Converts a city record into a City, filling name, parent, pinyin of the area name and first
 * letter from its fields.
 */
package com.telvovan.http

import com.telvovan.util.toPinyin

data class CityBean(var area: String, var fristletter: String,
                    var cardcode: String, var level: Int, var parentcode: String) {

    fun toDbCity(): City {
        val city = City()
        city.id = cardcode
        city.name = area
        city.parentId = parentcode
        city.pinyin = area.toPinyin()
        city.level = level
        // Type gets the same value as level.
        city.type = level
        city.py = fristletter
        return city
    }
}
