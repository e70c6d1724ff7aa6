/*
 * Text field data holders: the kinds of selection handle, a buffer whose text can be replaced, and
 * a state holding text plus its annotator list.
 */
package textfield

import text.AnnotatedText

enum class SelectionHandle { Cursor, SelectionStart, SelectionEnd }

class TextFieldBuffer(var text: AnnotatedText?)

class TextFieldState(var text: AnnotatedText?, val annotators: List<Any>)
