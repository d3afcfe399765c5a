package com.qualara.database;

/**
 * A help question with its answer, stored in QUESTION_INFO and parsed by Gson from the server and
 * the "Help" asset as {"question": ..., "answer": ...}.
 */
public class QuestionInfo {

    public Long id;
    public String question;
    public String answer;

    public QuestionInfo(Long id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public QuestionInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
