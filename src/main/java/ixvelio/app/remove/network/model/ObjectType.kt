/*
 * The names are lowercase because type text from the server is compared with them.
 */
package ixvelio.app.remove.network.model

/**
 * The two tabs of detected objects. A DetectObjectModel's type is compared with name.
 */
enum class ObjectType {
    person,
    other
}
