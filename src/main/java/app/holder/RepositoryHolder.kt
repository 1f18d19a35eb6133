/*
 * Holds one untyped repository reference, null until assigned, which readers must cast.
 */
package app.holder

/**
 * Hands a repository to a use-case bundle; app/di/SwitchingProvider sets [repository] right after
 * construction.
 */
class RepositoryHolder {
    @JvmField
    var repository: Any? = null
}
