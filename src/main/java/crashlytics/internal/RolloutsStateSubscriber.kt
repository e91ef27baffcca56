/*
 * Turns each rollout state change into RolloutEntry values and stores them in the user metadata.
 * When they changed, it queues a background task with the rollouts for the report.
 */
package crashlytics.internal

import metadata.RolloutEntry
import metadata.RolloutEntryImpl
import metadata.RolloutsUpdateTask
import metadata.UserMetadata
import rollouts.ConfigUpdate
import rollouts.ConfigUpdateNotifier
import rollouts.RolloutAssignment

class RolloutsStateSubscriber(val userMetadata: UserMetadata) :
    ConfigUpdateNotifier {
    override fun onRolloutsStateChanged(rolloutsState: ConfigUpdate) {
        // A 300-character parameterValue keeps only its first 256 characters; shorter values pass
        // unchanged.
        val entries = rolloutsState.rolloutAssignments.map<RolloutAssignment, RolloutEntry> { assignment ->
            var parameterValue = assignment.parameterValue
            // Values longer than 256 characters are cut off
            if (parameterValue.length > 256) {
                parameterValue = parameterValue.substring(0, 256)
            }
            RolloutEntryImpl(
                assignment.rolloutId, assignment.parameterKey, parameterValue,
                assignment.variantId, assignment.templateVersion)
        }
        // Locking on rollouts keeps the update and the report snapshot together. The task is
        // submitted only when updateRollouts reports a change.
        synchronized(userMetadata.rollouts) {
            if (userMetadata.rollouts.updateRollouts(entries)) {
                val reportRollouts = userMetadata.rollouts.getRolloutsForReport()
                userMetadata.backgroundWorker.submit(RolloutsUpdateTask(userMetadata, reportRollouts))
            }
        }
    }
}
