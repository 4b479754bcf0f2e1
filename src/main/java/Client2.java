/**
 * The owner type of JsonObject.
 */
class Client2 {
}
