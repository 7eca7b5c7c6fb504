// Stand-in for the renamed story SDK: what a user did on a story layer.
package event

enum class StorylyEvent {
    ReactionClicked
}
