package app.flow

import conditions.ConditionBody
import n3.b_2
import n3.e
import n3.f_2
import n3.q_2
import queries.Query
import tasks.LegacyTask

// combines the flows of the conditions that match the query and hands the result to the callback
suspend fun LegacyTask.filterCoroutine(condition: Query, collector: StateCallback) {
    // Only conditions the query satisfies contribute; if none match, an empty array is combined.
    val flows: List<f_2<State>> = conditions
            .filter { it.isSatisfied(condition) }
            .map { b_2(ConditionBody(it, null)) }
    val combined: f_2<State> = CombinedFlow(flows.toList().toTypedArray())
    // wraps the combined flow unless it already is a q_2
    val distinct = if (combined !is q_2<*>) e(combined) else combined
    distinct.x(StateCollector(collector, condition))
}
