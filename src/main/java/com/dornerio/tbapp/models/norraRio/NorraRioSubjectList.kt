package com.dornerio.tbapp.models.norraRio

data class NorraRioSubjectList(var subjectList: List<Subject> = ArrayList<Subject>())
