// Stand-in for the renamed story SDK: the look of the story viewer's header (the stand-in opens none).
package com.fentavio.peltedor.styling

class StoryHeaderStyling
