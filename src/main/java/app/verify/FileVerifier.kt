package app.verify

import java.io.File

import m.v.w

import r.e0

import u.c0

object FileVerifier : Verifier {
    /** Whether the length of [file] equals the content length of [response]. */
    fun matchesContentLength(file: File, response: c0<e0>) = file.length().compareTo(w.a(response)) == 0
}
