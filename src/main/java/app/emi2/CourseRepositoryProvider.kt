package app.emi2

import com.dornerio.tbapp.repo.repositories.PDFViewerRepo

// Creates the course repository on first use.
internal object CourseRepositoryProvider : () -> PDFViewerRepo {
    /**
     * Every invoke builds a fresh repository instance.
     */
    override fun invoke(): PDFViewerRepo {
        return PDFViewerRepo()
    }
}
