// Stand-in for the renamed story SDK: the look of story group icons (the stand-in shows none).
package com.fentavio.peltedor.styling

class StoryGroupIconStyling
