/*
 * Reads and writes Cell as a JSON object with Moshi, covering the nine constructor fields and none
 * of the derived accessors. fromJson collects each field into a nullable local and tracks in a bit
 * mask which of the two defaulted fields, correctValue and cellShapeId, were present. It then
 * calls the primary constructor, or, when either is absent, the defaults constructor found by
 * reflection and cached in constructorRef. toJson writes every field back in declaration order,
 * and both directions share the int and list adapters obtained once from the Moshi instance.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cell>() {
    /**
     * The indices 0 to 8 follow Cell's constructor order, which both the when in fromJson and the
     * mask bit numbers depend on; unknown names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rowLocation",
        "colLocation",
        "value",
        "correctValue",
        "cellShapeId",
        "validity",
        "propertyType",
        "fastPencilList",
        "userPencilList",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "rowLocation",
    )

    /**
     * Lists are read as List of boxed Integer; a JSON null is still rejected in fromJson, so a
     * built Cell never holds a null list.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "fastPencilList",
    )

    @Volatile
    private var constructorRef: Constructor<Cell>? = null

    /**
     * Duplicate names overwrite earlier values; an explicit null for any field throws through
     * unexpectedNull as it is read, while absence is reported through missingProperty only after
     * the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): Cell {
        var rowLocation: Int? = null
        var colLocation: Int? = null
        var value__: Int? = null
        // The 0 start values are placeholders: they reach the constructor only on the reflective
        // path, where the still-set mask bit makes Cell use its own default of -1 instead.
        var correctValue: Int? = 0
        var cellShapeId: Int? = 0
        var validity: Int? = null
        var propertyType: Int? = null
        var fastPencilList: List<Int>? = null
        var userPencilList: List<Int>? = null
        // All 32 bits start set; bit 3 stands for correctValue and bit 4 for cellShapeId, and each
        // is cleared when that name is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rowLocation = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "rowLocation",
                    "rowLocation",
                    reader,
                )
                1 -> colLocation = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "colLocation",
                    "colLocation",
                    reader,
                )
                2 -> value__ = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader,
                )
                3 -> {
                    correctValue = intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "correctValue",
                        "correctValue",
                        reader,
                    )
                    // $mask is cleared since the value is not absent.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    cellShapeId = intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "cellShapeId",
                        "cellShapeId",
                        reader,
                    )
                    // $mask is cleared since the value is not absent.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> validity = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "validity",
                    "validity",
                    reader,
                )
                6 -> propertyType = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "propertyType",
                    "propertyType",
                    reader,
                )
                // An empty JSON array is accepted and gives an empty list; only null is rejected.
                7 -> fastPencilList = nullableListOfIntAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "fastPencilList",
                    "fastPencilList",
                    reader,
                )
                8 -> userPencilList = nullableListOfIntAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "userPencilList",
                    "userPencilList",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this branch runs only when both defaulted
        // fields appeared in the JSON and the primary constructor can take them directly. Example:
        // JSON with correctValue but no cellShapeId leaves the mask at 0xfffffff7, which takes the
        // reflective branch.
        if (mask == 0xffffffe7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Cell(
                rowLocation = rowLocation ?: throw Util.missingProperty(
                    "rowLocation",
                    "rowLocation",
                    reader,
                ),
                colLocation = colLocation ?: throw Util.missingProperty(
                    "colLocation",
                    "colLocation",
                    reader,
                ),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                correctValue = correctValue as Int,
                cellShapeId = cellShapeId as Int,
                validity = validity ?: throw Util.missingProperty(
                    "validity",
                    "validity",
                    reader,
                ),
                propertyType = propertyType ?: throw Util.missingProperty(
                    "propertyType",
                    "propertyType",
                    reader,
                ),
                fastPencilList = fastPencilList ?: throw Util.missingProperty(
                    "fastPencilList",
                    "fastPencilList",
                    reader,
                ),
                userPencilList = userPencilList ?: throw Util.missingProperty(
                    "userPencilList",
                    "userPencilList",
                    reader,
                ),
            )
        } else {
            // The looked-up signature is the nine fields, an int mask and the Kotlin
            // default-constructor marker; that constructor uses the declared default for each
            // parameter whose bit is set in the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Cell::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Required fields are still checked here, so a missing rowLocation throws
            // missingProperty on this path too, and the final null fills the marker argument.
            // Example: with cellShapeId read but correctValue absent the mask is 0xffffffef, and
            // the Cell gets the read cellShapeId and correctValue -1.
            return localConstructor.newInstance(
                rowLocation ?: throw Util.missingProperty(
                    "rowLocation",
                    "rowLocation",
                    reader,
                ),
                colLocation ?: throw Util.missingProperty(
                    "colLocation",
                    "colLocation",
                    reader,
                ),
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                correctValue,
                cellShapeId,
                validity ?: throw Util.missingProperty(
                    "validity",
                    "validity",
                    reader,
                ),
                propertyType ?: throw Util.missingProperty(
                    "propertyType",
                    "propertyType",
                    reader,
                ),
                fastPencilList ?: throw Util.missingProperty(
                    "fastPencilList",
                    "fastPencilList",
                    reader,
                ),
                userPencilList ?: throw Util.missingProperty(
                    "userPencilList",
                    "userPencilList",
                    reader,
                ),
                mask,
                null,
            )
        }
    }

    /**
     * Writes all nine fields unconditionally, so a Cell whose correctValue or cellShapeId was
     * defaulted on reading is written back with -1, and reading that JSON again takes the
     * primary-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value_: Cell?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("rowLocation")
        intAdapter.toJson(writer, value_.rowLocation)

        writer.name("colLocation")
        intAdapter.toJson(writer, value_.colLocation)

        writer.name("value")
        intAdapter.toJson(writer, value_.value)

        writer.name("correctValue")
        intAdapter.toJson(writer, value_.correctValue)

        writer.name("cellShapeId")
        intAdapter.toJson(writer, value_.cellShapeId)

        writer.name("validity")
        intAdapter.toJson(writer, value_.validity)

        writer.name("propertyType")
        intAdapter.toJson(writer, value_.propertyType)

        writer.name("fastPencilList")
        nullableListOfIntAdapter.toJson(writer, value_.fastPencilList)

        writer.name("userPencilList")
        nullableListOfIntAdapter.toJson(writer, value_.userPencilList)

        writer.endObject()
    }

    /**
     * The capacity equals the length of the appended name.
     */
    override fun toString(): String = buildString(
        capacity = 26,
    ) {
        append("GeneratedJsonAdapter(Cell)")
    }
}
