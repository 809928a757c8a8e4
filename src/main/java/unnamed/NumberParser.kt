package unnamed

open class NumberParser : TextBase() {
    public companion object {
        @JvmStatic
        public fun String.parseIntOrNull(radix: Int): Int? {
            RadixUtils.checkRadix(radix)

            val length = length
            if (length == 0) return null

            var isNegative = false
            var start: Int
            val limit: Int
            val first = this[0]
            // A first character below '0' is accepted only as '+' or '-'.
            if (first < '0') {
                if (length == 1) return null
                start = 1
                when (first) {
                    '-' -> {
                        isNegative = true
                        // Digits build up as a negative number because Int.MIN_VALUE has no
                        // positive counterpart. "-2147483648" parses, and "2147483648" gives null.
                        limit = Int.MIN_VALUE
                    }
                    '+' -> limit = -Int.MAX_VALUE
                    else -> return null
                }
            } else {
                start = 0
                limit = -Int.MAX_VALUE
            }

            // -2147483648 / 36 truncates to -59652323. The first time this bound is crossed, it is
            // tightened to limit / radix for the actual radix. A second crossing means overflow.
            val limitForMaxRadix = -59652323 // limit / Character.MAX_RADIX.
            var limitBeforeMul = limitForMaxRadix

            var result = 0

            while (start < length) {
                val digit: Int = RadixUtils.digitOf(this[start], radix)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = limit / radix
                    if (result < limitBeforeMul) return null
                }
                result *= radix
                // result - digit must not go below limit. For "2147483648", -2147483640 <
                // -2147483647 + 8, so it gives null.
                if (result < limit + digit) return null
                result -= digit
                start++
            }
            // Undoes the negative build-up for unsigned or '+' input.
            return if (isNegative) result else -result
        }

        /**
         * Parses the string as a Long number and returns the result
         * or returns `null` if the string is not a valid representation of a number.
         *
         * @param radix the radix to be used in the conversion.
         */
        @JvmStatic
        public fun String.parseLongOrNull(radix: Int): Long? {
            RadixUtils.checkRadix(radix)

            val length = length
            if (length == 0) return null

            var isNegative = false
            var start: Int
            val limit: Long
            val first = this[0]
            if (first < '0') {
                if (length == 1) return null
                start = 1
                when (first) {
                    '-' -> {
                        isNegative = true
                        limit = Long.MIN_VALUE
                    }
                    '+' -> limit = -Long.MAX_VALUE
                    else -> return null
                }
            } else {
                start = 0
                limit = -Long.MAX_VALUE
            }

            // Long.MIN_VALUE / 36 truncates to -256204778801521550.
            val limitForMaxRadix = -256204778801521550L // limit / Character.MAX_RADIX.
            var limitBeforeMul = limitForMaxRadix

            var result = 0L

            while (start < length) {
                val digit: Int = RadixUtils.digitOf(this[start], radix)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = limit / radix
                    if (result < limitBeforeMul) return null
                }
                result *= radix
                if (result < limit + digit) return null
                result -= digit
                start++
            }
            return if (isNegative) result else -result
        }

        /**
         * Parses the string as an [Int] number and returns the result or
         * `null` if the string is not a valid representation of a number.
         *
         * The optional leading sign can be a plus '+' or a minus '-'.
         */
        @JvmStatic
        public fun String.toIntOrNull(): Int? = parseIntOrNull(radix = 10)

        /**
         * Parses the string as a [Long] number and returns the result or
         * `null` if the string is not a valid representation of a number.
         *
         * The optional leading sign can be a plus '+' or a minus '-'.
         */
        @JvmStatic
        public fun String.toLongOrNull(): Long? = parseLongOrNull(radix = 10)
    }
}
