package app.flow

import n3.g_2

// emits the first state that differs from NeutralState, or NeutralState when there is none
suspend fun g_2<State>.arrayCollectCoroutine(inputs: Array<State>) {
    // Input order decides which non-neutral state wins.
    val filteredInput = inputs.filter { it != NeutralState }
    val state = if (filteredInput.isEmpty()) {
        NeutralState
    } else {
        filteredInput.first()
    }

    B(state)
}
