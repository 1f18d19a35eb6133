/*
 * Casts the holder's repository to ConsentRepository at construction, so a wrong type throws
 * there, and keeps it beside the command.
 */
package app.consent

import app.command.RepositoryCommand
import app.coroutine.ConsentRepository
import app.holder.RepositoryHolder

/**
 * The consent use cases from app/di/SwitchingProvider case 15: the repository itself and
 * [target], which reads whether GDPR applies.
 */
class ConsentUseCases(holder: RepositoryHolder, val target: RepositoryCommand) {
    val consentRepository = holder.repository as ConsentRepository
}
