/*
 * Holds no members; it is an empty class.
 */
package project.wow.kidspicturedictionary;

public class AppConstannt {
}
