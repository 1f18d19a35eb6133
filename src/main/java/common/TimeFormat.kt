package common

/** A game time in milliseconds as m:ss, or h:mm:ss from an hour on. */
fun millisToTimeString(time: Int): String {
    val seconds = time / 1000
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
