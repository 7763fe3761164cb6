// Stand-in for Mapbox Maps v11 (style Expression, interpolate builder), which no registry here serves.
package com.mapbox.maps.extension.style.expressions.generated

/** A style expression, written out as its JSON array. */
class Expression internal constructor(private val parts: List<Any>) {

    fun toJson(): String = parts.joinToString(",", "[", "]") {
        when (it) {
            is Expression -> it.toJson()
            is String -> "\"$it\""
            else -> it.toString()
        }
    }

    open class ExpressionBuilder internal constructor(operator: String?) {
        internal val args = ArrayList<Any>(listOfNotNull(operator))

        fun literal(value: Double) {
            args += value
        }
    }

    /** interpolate: the kind (linear), the input (zoom), then stops of input and output. */
    class InterpolatorBuilder internal constructor() : ExpressionBuilder("interpolate") {
        fun linear() {
            args += Expression(listOf("linear"))
        }

        fun zoom() {
            args += Expression(listOf("zoom"))
        }

        fun stop(block: ExpressionBuilder.() -> Unit) {
            args.addAll(ExpressionBuilder(null).apply(block).args)
        }
    }

    companion object {
        @JvmStatic
        fun interpolate(block: InterpolatorBuilder.() -> Unit) = Expression(InterpolatorBuilder().apply(block).args)
    }
}
