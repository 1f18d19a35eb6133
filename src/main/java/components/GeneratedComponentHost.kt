/*
 * Lets an implementer meet GeneratedComponentManager with a property; the required function just
 * returns that property's value.
 */
package components

import dagger.hilt.internal.GeneratedComponentManager

/** The application as Hilt's component owner: its component is the [generatedComponent] property. */
interface GeneratedComponentHost : GeneratedComponentManager<Any> {
    val generatedComponent: Any

    override fun generatedComponent(): Any = generatedComponent
}
