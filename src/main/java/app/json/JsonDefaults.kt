/*
 * Declares a memberless class whose private constructor blocks outside instantiation.
 */
package app.json

public class JsonDefaults private constructor()
