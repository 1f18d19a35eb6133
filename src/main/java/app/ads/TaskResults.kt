package app.ads

import com.dranolio.ui.features.utils.TaskResponse

/** A billing task is running (the spinner). */
class TaskProgress : TaskResponse()

/** A purchase or the trial went through. */
class TaskSuccess<T> : TaskResponse()

/** A purchase failed, with the message shown to the user in [value]. */
data class TaskFailure<T>(val value: T) : TaskResponse()
