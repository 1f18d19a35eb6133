/*
 * Singleton function object that writes the same fixed flag values onto every builder passed to
 * it.
 */
package app.json

import u9.f_2

public object JsonConfigurer : (f_2) -> Unit {
    public override fun invoke(builder: f_2) {
        builder.c = true;
        builder.a = true
        builder.b = false;
        builder.e = true;
    }
}
