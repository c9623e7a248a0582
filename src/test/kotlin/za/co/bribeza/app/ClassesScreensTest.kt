/*
 * Checks that each role lands on its own classes screen after signing in: the parent's shows an
 * upcoming class and, under Past, a completed one, and the teacher's lists the child with the
 * parent.
 */
package za.co.bribeza.app

import org.junit.Test

class ClassesScreensTest : AppTest() {
    @Test
    fun parentSeesTheShellAndTheirClasses() {
        signIn("parent@example.com")
        waitForText("My classes")
        waitForText("Yusuf Patel with Fatima Hassan")
        click("Past")
        waitForText("Completed")
    }

    @Test
    fun teacherSeesTheirClasses() {
        signIn("teacher@example.com")
        waitForText("My Classes")
        waitForText("Yusuf Patel · parent Aisha Patel")
    }
}
